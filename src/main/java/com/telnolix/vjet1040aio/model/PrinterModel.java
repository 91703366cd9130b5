package com.telnolix.vjet1040aio.model;

/** A paired Bluetooth printer: its name and address. */
public class PrinterModel {
    private String name;
    private String address;

    public PrinterModel(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
