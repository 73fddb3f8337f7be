/*
 * Plain holder for two channel identifiers; both fields start null.
 */
package com.evnetix.gamesdk.model;

public class Agent {
    //渠道编码
    public String ch;
    //子渠道编码
    public String sub_ch;
}
