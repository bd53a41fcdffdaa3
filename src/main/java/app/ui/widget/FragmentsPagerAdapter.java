package app.ui.widget;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import b.k.a.q;
import b.k.a.y;

import java.util.ArrayList;
import java.util.List;

public class FragmentsPagerAdapter extends y {
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * fragments may be null. c() then reports 0, but l() throws for any position, as it does for
     * an out-of-range position.
     */
    public FragmentsPagerAdapter(q fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int c() {
        return this.fragments == null ? 0 : this.fragments.size();
    }

    @Override
    public Fragment l(int position) {
        return (Fragment)this.fragments.get(position);
    }

    @Override
    public int d(Object object) {
        return -2;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        super.a(container, position, object);
    }

    @Override
    public void g() {
        super.g();
    }

    @Override
    public Parcelable i() {
        return null;
    }
}
