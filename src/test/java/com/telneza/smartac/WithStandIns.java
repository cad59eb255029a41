package com.telneza.smartac;

import org.junit.Before;

import standin.Cloud;
import standin.Device;

/** What each job test starts from: the cloud stand-in emptied and the AC's module stand-in reset. */
public abstract class WithStandIns {

    protected Cloud cloud;
    protected Device device;

    @Before
    public void startStandIns() throws Exception {
        cloud = Cloud.start();
        cloud.clear();
        device = Device.start();
        device.reset();
    }
}
