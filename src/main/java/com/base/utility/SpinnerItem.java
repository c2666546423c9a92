/*
 * Immutable row value holding display text and its owning spinner. toString returns the text,
 * which ArrayAdapter uses when it filters or renders items by default.
 */
package com.base.utility;

class SpinnerItem
{
    final CustomSpinnerV2 owner;
    private final String text;
    private final int index;

    public SpinnerItem(CustomSpinnerV2 owner, String text)
    {
        super();
        this.owner = owner;
        this.text = text;
        this.index = -1;
    }

    public String getText()
    {
        return text;
    }

    @Override
    public String toString()
    {
        return text;
    }
}
