package com.telneza.smartac.model;

import java.io.Serializable;

/**
 * An AC model in the manual model list: its id, name and QR code. Not stored by Realm.
 */
public class ApplianceModelInfoStruct implements Serializable {

    private int id;
    private String name;
    private String QRCode;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }
}
