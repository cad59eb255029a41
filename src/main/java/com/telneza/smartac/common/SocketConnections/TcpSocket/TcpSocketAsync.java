package com.telneza.smartac.common.SocketConnections.TcpSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * TCP client for a device's control port. connect() opens the socket on a thread of its own and
 * then reads the device's replies there. The device writes JSON objects one after another with no
 * delimiter, so the bytes are cut into whole objects by counting braces outside strings, and each
 * object goes to onMessage on that thread. sendMessage writes a JSON string as UTF-8 on the
 * caller's thread, which must not be the UI thread.
 * Error codes given to onError: 1 no usable address, 2 connect timeout, 3 connection refused,
 * 4 other connect failure, 5 the connection broke while reading, 6 a write failed. A close by the
 * device calls onDisconnected; disconnect() calls nothing.
 */
public class TcpSocketAsync {

    private final String ip;
    private final int port;
    private final int connectTimeout;
    private final int readTimeout;
    private final TcpSocketAsyncInterface callBack;
    private final Socket socket = new Socket();
    private final AtomicBoolean isClosed = new AtomicBoolean();
    private volatile boolean isConnected;

    /** The timeouts are in milliseconds; a read timeout only lets the reader wait again. */
    public TcpSocketAsync(String ip, int port, int connectTimeout, int readTimeout, TcpSocketAsyncInterface callBack) {
        this.ip = ip;
        this.port = port;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.callBack = callBack;
    }

    public void connect() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (openSocket()) {
                    readMessages();
                }
            }
        }).start();
    }

    private boolean openSocket() {
        try {
            if (ip == null || ip.isEmpty()) {
                throw new UnknownHostException("No IP address");
            }
            InetSocketAddress address = new InetSocketAddress(ip, port);
            if (address.isUnresolved()) {
                throw new UnknownHostException(ip);
            }
            socket.connect(address, connectTimeout);
            socket.setSoTimeout(readTimeout);
        } catch (IOException e) {
            int error = e instanceof UnknownHostException ? 1 : e instanceof SocketTimeoutException ? 2
                    : e instanceof ConnectException ? 3 : 4;
            fail(error, e);
            return false;
        }
        isConnected = true;
        callBack.onConnected(this);
        return true;
    }

    private void readMessages() {
        ByteArrayOutputStream pending = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int depth = 0;
        boolean inString = false;
        boolean escaped = false;
        try {
            InputStream in = socket.getInputStream();
            while (true) {
                int count;
                try {
                    count = in.read(buffer);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                if (count < 0) {
                    break;
                }
                for (int i = 0; i < count; i++) {
                    byte b = buffer[i];
                    // Bytes between objects (spaces, new lines) are skipped.
                    if (depth == 0 && b != '{') {
                        continue;
                    }
                    pending.write(b);
                    if (inString) {
                        if (escaped) {
                            escaped = false;
                        } else if (b == '\\') {
                            escaped = true;
                        } else if (b == '"') {
                            inString = false;
                        }
                    } else if (b == '"') {
                        inString = true;
                    } else if (b == '{') {
                        depth++;
                    } else if (b == '}' && --depth == 0) {
                        callBack.onMessage(this, pending.toString("UTF-8"));
                        pending.reset();
                    }
                }
            }
        } catch (IOException e) {
            fail(5, e);
            return;
        }
        if (close()) {
            callBack.onDisconnected(this);
        }
    }

    /** Does nothing while the socket is not connected. */
    public synchronized void sendMessage(String message) {
        if (!isConnected) {
            return;
        }
        try {
            socket.getOutputStream().write(message.getBytes("UTF-8"));
            socket.getOutputStream().flush();
        } catch (IOException e) {
            fail(6, e);
        }
    }

    public boolean isConnected() {
        return isConnected;
    }

    /** Closes the socket without calling back. */
    public void disconnect() {
        close();
    }

    private void fail(int error, IOException e) {
        if (close()) {
            callBack.onError(this, error, String.valueOf(e.getMessage()));
        }
    }

    /** Closes the socket once; true for the call that closed it. */
    private boolean close() {
        isConnected = false;
        if (!isClosed.compareAndSet(false, true)) {
            return false;
        }
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    public interface TcpSocketAsyncInterface {
        void onConnected(TcpSocketAsync o);

        void onDisconnected(TcpSocketAsync o);

        void onMessage(TcpSocketAsync o, String msg);

        void onError(TcpSocketAsync o, int error, String reason);
    }
}
