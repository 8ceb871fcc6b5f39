/*
 * Reads the messages Robolectric's ShadowLog captured under one tag, so tests can assert on what
 * was logged and in what order.
 */
package com.zenravia.mhxyxy.tt1;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The messages that reached Android's log under one tag, oldest first. */
public class GameLog
{
    public static List<String> messages(String tag)
    {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
        {
            messages.add(item.msg);
        }
        return messages;
    }

    public static String last(String tag)
    {
        List<String> messages = messages(tag);
        // Throws IndexOutOfBoundsException when nothing was logged under the tag.
        return messages.get(messages.size() - 1);
    }
}
