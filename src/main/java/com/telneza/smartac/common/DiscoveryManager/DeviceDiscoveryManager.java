/*
 * Runs one background listener thread per MAC address string, each bound to a UDP port derived
 * from that string, and records the sender IP and the "lastIrTS" value from every JSON packet it
 * receives. The listener threads fire callbacks: the per-MAC interface from
 * addInterfaceForMacAddress, and the constructor's main interface on every parsed packet. Parsed
 * results sit in discoveredMap under the instance monitor, which the listeners share with the
 * getters and refreshIpAddrForMacAddress. Stopping interrupts the thread and closes its socket, so
 * a blocked receive ends with an IOException and the thread exits.
 */
package com.telneza.smartac.common.DiscoveryManager;

import android.util.Log;

import com.telneza.smartac.interfaces.DeviceDiscoveryInterface;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Discovers device IP addresses by listening for UDP packets that carry the last IR timestamp.
 */
public class DeviceDiscoveryManager
{
    /**
     * Key present means a listener was started and not yet stopped; only caller threads touch this
     * plain map, never the listeners.
     */
    private Map<String, Thread>                 macAddrMap;
    /**
     * Value is [source IP, lastIrTS as decimal text], or null after a refresh; read and written
     * only under the instance monitor.
     */
    private Map<String, ArrayList<String>>      discoveredMap;
    /**
     * Synchronized because callers register interfaces while listener threads read them per
     * packet.
     */
    private Map<String, DeviceDiscoveryInterface> ddiMap;
    private Map<String, DatagramSocket>         socketMap;
    private static String                       LOGTAG = "TAG";

    private DeviceDiscoveryInterface            mainInterface;

    public DeviceDiscoveryManager(DeviceDiscoveryInterface ddi)
    {
        macAddrMap = new HashMap<String, Thread>();
        discoveredMap = new HashMap<String, ArrayList<String>>();
        ddiMap = Collections.synchronizedMap(new HashMap<String, DeviceDiscoveryInterface>());
        socketMap = Collections.synchronizedMap(new HashMap<String, DatagramSocket>());

        mainInterface = ddi;
    }


    /**
     * Keys are compared as exact strings, so the same MAC in two formats gets two threads.
     */
    private void startDiscoveryThread(String macAddrStr)
    {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run()
            {
                DatagramSocket socket = null;
                try
                {
                    // A string too short or not hex at characters 8 to 11 gives port 0 here.
                    int udpPort = getUdpPortFromMacAddr(macAddrStr);
                    Log.d(LOGTAG, "udpPort for " + macAddrStr + " -> " + udpPort);
                    // The short udp port identification is made here (from 3000 to 3999)

                    long lastIrTsValue = -1;
                    // Local to this thread, so a stopped and restarted listener fires the change
                    // callback again on its first packet.
                    long newIrTsValue;

                    //Keep a socket open to listen to all the UDP traffic that is destined for this port

                    socket = new DatagramSocket(null);
                    // Registered before binding so stopDiscoveryForMacAddress can close it to
                    // unblock receive.
                    socketMap.put(macAddrStr, socket);
                    // Reuse must be set before bind, which is why the socket is created unbound.
                    socket.setReuseAddress(true);
                    socket.bind(new InetSocketAddress(udpPort));
                    byte[] buf = new byte[300];


                    while (!Thread.interrupted())
                    {
                        DatagramPacket packet = new DatagramPacket(buf, buf.length);
                        socket.receive(packet);

                        ArrayList<String> collectedData;
                        // Strips the slash that InetAddress.toString places before the literal
                        // address.
                        String ipAddr = packet.getAddress().toString().replace("/", "");

                        // Only the received length is decoded because the 300-byte buffer is
                        // reused; longer datagrams arrive truncated.
                        String data = new String(packet.getData(),packet.getOffset(),packet.getLength());
                        try
                        {
                            JSONObject jObject = new JSONObject(data);
                            // A missing or non-numeric key throws JSONException, which skips this
                            // packet but keeps the loop running.
                            newIrTsValue = jObject.getLong("lastIrTS");
                            if (lastIrTsValue != newIrTsValue)
                            {
                                lastIrTsValue = newIrTsValue;

                                DeviceDiscoveryInterface tmpInterf = ddiMap.get(macAddrStr);
                                if(tmpInterf != null)
                                    tmpInterf.onLastIrTsChanged(macAddrStr, newIrTsValue);
                            }
                            collectedData = new ArrayList<String>();
                            collectedData.add(ipAddr);                      // UDP source (IP) address
                            collectedData.add(""+newIrTsValue);                 // last IR TS value

                            // Makes the first-discovery check and the store atomic with refresh
                            // and the getters.
                            synchronized (DeviceDiscoveryManager.this)
                            {
                                ArrayList<String> rawData = discoveredMap.get(macAddrStr);
                                // True on the first packet and after refreshIpAddrForMacAddress,
                                // so the per-MAC interface hears it again.
                                if (rawData == null)
                                {
                                    // first time the ip address is discovered
                                    DeviceDiscoveryInterface tmpInterf = ddiMap.get(macAddrStr);
                                    if(tmpInterf != null)
                                    {
                                        tmpInterf.onIpDiscovered(macAddrStr, collectedData.get(0));
                                    }
                                }
                                discoveredMap.remove(macAddrStr);
                                discoveredMap.put(macAddrStr, collectedData);

                                if(collectedData != null)
                                    mainInterface.onIpDiscovered(macAddrStr, collectedData.get(0));
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    socket.close();

                } catch (IOException e)
                {
                    e.printStackTrace();
                    Log.d(LOGTAG, "startDiscoveryOnMac -> Something went wrong! msg = " + e.getMessage());
                }
                finally
                {
                    if (socket != null)
                        socket.close();
                }
            }
        });

        thread.start();
        macAddrMap.put(macAddrStr, thread);
    }

    public boolean startDiscoveryForMacAddress(String macAddrItem)
    {
        Thread discoveryThread = macAddrMap.get(macAddrItem);

        if (discoveryThread == null)                     // if being null then create the map item by discovery thread creation
        {
            startDiscoveryThread(macAddrItem);
            return true;
        }
        else
            return false;
    }

    /**
     * Interrupt alone does not wake a blocked receive; closing the socket does. Stored discovery
     * data and interfaces are kept.
     */
    public boolean stopDiscoveryForMacAddress(String macAddrItem)
    {
        Thread discoveryThread = macAddrMap.get(macAddrItem);

        if (discoveryThread != null)                     // remove from discovery list
        {
            discoveryThread.interrupt();
            DatagramSocket discoverySocket = socketMap.remove(macAddrItem);
            if (discoverySocket != null)
                discoverySocket.close();
            macAddrMap.remove(macAddrItem);
            return true;
        }
        else
        {
            macAddrMap.remove(macAddrItem);
            return false;
        }
    }

    /**
     * Replaces any earlier interface for the key; it can be added before or after starting, since
     * listeners look it up per packet.
     */
    public boolean addInterfaceForMacAddress(String macAddrItem, final DeviceDiscoveryInterface ddi)
    {
        ddiMap.put(macAddrItem, ddi);

        return true;
    }

    public boolean removeInterfaceForMacAddress(String macAddrItem)
    {
        DeviceDiscoveryInterface tmpInterf = ddiMap.get(macAddrItem);

        if(tmpInterf != null)
        {
            ddiMap.remove(macAddrItem);
            return true;
        }
        else
            return false;
    }

    // Nulling the stored data so the next received packet is reported as a new discovery
    public boolean refreshIpAddrForMacAddress(String macAddrItem)
    {
        synchronized (DeviceDiscoveryManager.this)
        {
            // Also null when already refreshed, so a second refresh before a new packet returns
            // false.
            ArrayList<String> dataList = discoveredMap.get(macAddrItem);

            if(dataList != null)
            {
                discoveredMap.put(macAddrItem, null);
                return true;
            }
            else
                return false;
        }
    }

  //  ------------------ getter interfaces -------------------

    public ArrayList<String> getAllMacAddresses()
    {
        // Returns a copy, so callers can change it without touching the listener registry.
        ArrayList<String> allMacs = new ArrayList<String>();
        for(String s : macAddrMap.keySet())
            allMacs.add(s);

        return allMacs;
    }

    public String getIpAddrForMacAddr(String macAddrStr)
    {
        ArrayList<String> ipAddrAndLastIrTsArray = null;

        synchronized (DeviceDiscoveryManager.this)
        {
            ipAddrAndLastIrTsArray = discoveredMap.get(macAddrStr);
        }

        if(ipAddrAndLastIrTsArray != null)
            return ipAddrAndLastIrTsArray.get(0);
        else
            return null;
    }

    public long getLastIrTsForMacAddr(String macAddrStr)
    {
        ArrayList<String> ipAddrAndLastIrTsArray = null;

        synchronized (DeviceDiscoveryManager.this)
        {
            ipAddrAndLastIrTsArray = discoveredMap.get(macAddrStr);
        }

        // Returns 0 when nothing is stored yet or after a refresh.
        if(ipAddrAndLastIrTsArray != null)
            return Long.parseLong(ipAddrAndLastIrTsArray.get(1));
        else
            return 0;
    }

    public ArrayList<String> getIpAddrAndLastIrTsForMacAddr(String macAddrStr)
    {
        ArrayList<String> ipAddrAndLastIrTsArray = null;

        // Matches the first started key containing the text, in HashMap order; after a stop the
        // key is gone and this returns null even if data remains.
        for (String s : macAddrMap.keySet())
        {
            if(s.contains(macAddrStr))
            {
                synchronized (DeviceDiscoveryManager.this)
                {
                    ipAddrAndLastIrTsArray = discoveredMap.get(s);
                }
                break;
            }
        }
        return ipAddrAndLastIrTsArray;
    }


    //  ------------------ HELPER METHODS -------------------

    private int getUdpPortFromMacAddr(String macAddress)
    {
        int udpPort = 0;

        // At least 12 characters are needed for the four-character slice below.
        if(macAddress != null && !macAddress.equals("") && macAddress.length() > 11)
        {
            String macAddrAsHexShort = macAddress.substring(8,12);

            try
            {
                // Example: "001122334455" gives "3344", which is 13124 in hex; 13124 % 1000 = 124,
                // plus 3000 gives port 3124.
                udpPort = Integer.parseInt(macAddrAsHexShort,16) % 1000;
            }
            catch (NumberFormatException numForExc)
            {
                numForExc.printStackTrace();
                return 0;
            }

            udpPort += 3000;                                                            // 3000 is the base udp port number + the created last part 3 digit value
        }
        return udpPort;
    }

}
