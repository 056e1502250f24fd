package com.lorbeDor.client.device.bean;

/**
 * One-way switch ("oneswi") command.
 */
public class Oneswi {
    public String type;
    public String swi;
}
