// Stand-in for the library helper that WordAdapter names: turns a colour resource id into a
// colour through the context.
package b.f.d;

import android.content.Context;

public class a_2
{
    public static int a(Context context, int id)
    {
        return context.getColor(id);
    }
}
