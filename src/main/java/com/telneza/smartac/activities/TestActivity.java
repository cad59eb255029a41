/*
 * Test screen that inflates activity_test and binds a temperature field, a humidity field and a
 * humidity button, whose click listener does nothing. onCreate assigns only these three views, so
 * every other field keeps its default value of null or false.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.telneza.smartac.R;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.realm.struct.CommandsHeaderStruct;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

import org.java_websocket.client.WebSocketClient;

public class TestActivity extends BaseActivity {

    private DataInputStream dataInputStream;
    private DataOutputStream dataOutputStream;
    Button deviceRebootButton0, deviceResetButton1, getVersionButton2, getTimeButton3, setTimeButton4,
            getTemListButton5, setFreqButton6, getTotalRecordButton7, irTransmissionButton8,
            deleteEventButton9, getEventButton10, getTotalEventButton11, getHumidityButton12, getAddEvent13, getUpdateEvent14;
    Handler handler;
    CommandsHeaderStruct headerStruct;
    EditText tempET, humET;
    Button humidityBT;
    public WebSocketClient mWebSocketClient;
    EditText pageNumber;
    public Socket socket;
    Activity mActivity = this;
    /**
     * These connection flags start false and are not changed by any code in this class.
     */
    public boolean isOnWebConnected = false;
    public boolean isOnLanConnected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // These casts assume the layout declares these ids with these widget types. A missing id
        // would make the setOnClickListener call below fail.
        tempET = (EditText) findViewById(R.id.tempET);
        humET = (EditText) findViewById(R.id.humET);
        humidityBT = (Button) findViewById(R.id.humidityBT);
        humidityBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
