// Stand-in for the fragment base class that the lists name: the library that held it is not
// served under this name, so it hands on to the platform's android.app.Fragment.
package b.i.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class c_2 extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return a(inflater, container, savedInstanceState);
    }

    // Builds the fragment's view; the lists override it.
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return null;
    }

    public Context j()
    {
        return getContext();
    }

    public Activity d()
    {
        return getActivity();
    }
}
