package com.quicksdk;

/**
 * Stand-in for the channel SDK's channel facts.
 */
public class Extend
{
    /** The stand-in is no real channel. */
    private static final int CHANNEL_TYPE = 0;
    private static final Extend instance = new Extend();

    public static Extend getInstance()
    {
        return instance;
    }

    public int getChannelType()
    {
        return CHANNEL_TYPE;
    }
}
