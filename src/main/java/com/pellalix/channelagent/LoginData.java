/*
 * Collects a signed-in account's fields in a map and renders them as one JSON object string for
 * Accessor.LoginCallBack; setting a field twice keeps the last value.
 */
package com.pellalix.channelagent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A signed-in account as the game receives it: one JSON string.
 */
public class LoginData
{
    private final Map<String, Object> data = new LinkedHashMap<>();
    private final List<String> dynamicParams = new ArrayList<>();

    public LoginData()
    {
        // Stored once and mutated later, so params added afterwards still show in toString; with
        // none added it renders as an empty array.
        data.put("DynamicParams", dynamicParams);
    }

    public void SetAccountId(String accountId)
    {
        data.put("AccountId", accountId);
    }

    public void SetToken(String token)
    {
        data.put("Token", token);
    }

    public void SetTimeStamp(String timeStamp)
    {
        data.put("TimeStamp", timeStamp);
    }

    public void AddDynamicParams(String param)
    {
        dynamicParams.add(param);
    }

    @Override
    public String toString()
    {
        return new JSONObject(data).toString();
    }
}
