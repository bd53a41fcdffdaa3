/*
 * Serves a list of fragments to a ViewPager through FragmentStatePagerAdapter, with page positions
 * taken straight from the list.
 */
package app.ui.widget;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The initial empty list is replaced by the constructor argument, which is stored as given
     * rather than copied.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * fragments may be null. getCount() then reports 0, but getItem() throws for any position, as it does for
     * an out-of-range position.
     */
    public FragmentsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return this.fragments == null ? 0 : this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every item as changed after notifyDataSetChanged(),
        // so pages are destroyed and rebuilt from the current list.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public Parcelable saveState() {
        // Returning null hands the pager no saved adapter state to restore later.
        return null;
    }
}
