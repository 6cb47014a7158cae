/*
 * Abstract base holding one Context, fixed at construction, for subclasses.
 */
package app.ui;

import android.content.Context;

public abstract class BaseContextHolder
{
    public final Context context;

    public BaseContextHolder( Context context )
    {
        this.context = context;
    }
}
