/*
 * Immutable order the game passes to Accessor.Pay: an order ID and two integer amounts. In
 * MainAgentTest the money amount, not the currency amount, decides the goods and the amount paid.
 */
package com.pellalix.channelagent;

/**
 * An order as the game sends it.
 */
public class PayRequest
{
    private final String orderId;
    private final int currencyAmount;
    private final int moneyAmount;

    public PayRequest(String orderId, int currencyAmount, int moneyAmount)
    {
        this.orderId = orderId;
        this.currencyAmount = currencyAmount;
        this.moneyAmount = moneyAmount;
    }

    public String GetOrderId()
    {
        return orderId;
    }

    public int GetCurrencyAmount()
    {
        return currencyAmount;
    }

    public int GetMoneyAmount()
    {
        return moneyAmount;
    }
}
