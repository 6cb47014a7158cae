/*
 * Final holder for one Context fixed at construction.
 */
package app.ui;

import android.content.Context;

public final class ContextHolder
{
    public final Context context;

    public ContextHolder( Context context )
    {
        this.context = context;
    }
}
