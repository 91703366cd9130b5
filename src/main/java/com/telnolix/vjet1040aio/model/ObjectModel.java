/*
 * Holds one text value for each item a message can carry: six counters, two box lots, three shift
 * codes, a dynamic and a static barcode, and two times and two dates, seventeen fields in all.
 * Each field is a plain private String with a public setter, and the counters, box lots, shift
 * codes and barcodes also have getters. Nothing here checks, trims or converts a value.
 */
package com.telnolix.vjet1040aio.model;

/**
 * Values of a message's items as read from the printer. Every value is "" until set.
 */
public class ObjectModel {
    /**
     * Counters are numbered 0 to 5 and shift codes 0 to 2, but box lots, times and dates start at
     * 1. Each suffix is a label of its own, not an offset into one shared range.
     */
    private String counter0 = "";
    private String counter1 = "";
    private String counter2 = "";
    private String counter3 = "";
    private String counter4 = "";
    private String counter5 = "";
    private String boxLot1 = "";
    private String boxLot2 = "";
    private String shiftCode0 = "";
    private String shiftCode1 = "";
    private String shiftCode2 = "";
    private String barcodeDynamic = "";
    private String barcodeStatic = "";
    /**
     * The first and second time and the first and second date each keep a field of their own, so
     * setting one never overwrites the other.
     */
    private String time1 = "";
    private String time2 = "";
    private String date1 = "";
    private String date2 = "";

    public String getCounter0() {
        return counter0;
    }

    /**
     * Setters store the argument exactly as given, with no trim or null check, so a null passed in
     * comes back from the getter as null.
     */
    public void setCounter0(String counter0) {
        this.counter0 = counter0;
    }

    public String getCounter1() {
        return counter1;
    }

    public void setCounter1(String counter1) {
        this.counter1 = counter1;
    }

    public String getCounter2() {
        return counter2;
    }

    public void setCounter2(String counter2) {
        this.counter2 = counter2;
    }

    public String getCounter3() {
        return counter3;
    }

    public void setCounter3(String counter3) {
        this.counter3 = counter3;
    }

    public String getCounter4() {
        return counter4;
    }

    public void setCounter4(String counter4) {
        this.counter4 = counter4;
    }

    public String getCounter5() {
        return counter5;
    }

    public void setCounter5(String counter5) {
        this.counter5 = counter5;
    }

    public String getBoxLot1() {
        return boxLot1;
    }

    public void setBoxLot1(String boxLot1) {
        this.boxLot1 = boxLot1;
    }

    public String getBoxLot2() {
        return boxLot2;
    }

    public void setBoxLot2(String boxLot2) {
        this.boxLot2 = boxLot2;
    }

    public String getShiftCode0() {
        return shiftCode0;
    }

    public void setShiftCode0(String shiftCode0) {
        this.shiftCode0 = shiftCode0;
    }

    public String getShiftCode1() {
        return shiftCode1;
    }

    public void setShiftCode1(String shiftCode1) {
        this.shiftCode1 = shiftCode1;
    }

    public String getShiftCode2() {
        return shiftCode2;
    }

    public void setShiftCode2(String shiftCode2) {
        this.shiftCode2 = shiftCode2;
    }

    public String getBarcodeDynamic() {
        return barcodeDynamic;
    }

    public void setBarcodeDynamic(String barcodeDynamic) {
        this.barcodeDynamic = barcodeDynamic;
    }

    public String getBarcodeStatic() {
        return barcodeStatic;
    }

    public void setBarcodeStatic(String barcodeStatic) {
        this.barcodeStatic = barcodeStatic;
    }

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }

    public void setDate1(String date1) {
        this.date1 = date1;
    }

    public void setDate2(String date2) {
        this.date2 = date2;
    }
}
