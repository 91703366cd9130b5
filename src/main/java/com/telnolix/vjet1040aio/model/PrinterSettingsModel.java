package com.telnolix.vjet1040aio.model;

/** The printer's settings; Global only holds a reference to it. */
public class PrinterSettingsModel {
}
