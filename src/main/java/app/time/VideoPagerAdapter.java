/*
 * Supplies a two-page pager: position 0 gets a VideoListFragment2 and every other position a
 * VideoListFragment, each with an empty argument bundle. Page titles are read from
 * DateFormatter.titles by position, so that array needs at least two entries.
 */
package app.time;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.videolist.VideoListFragment;

public final class VideoPagerAdapter
        extends FragmentPagerAdapter {
    public VideoPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment videoListFragment;
        if (position == 0) {
            videoListFragment = new VideoListFragment2();
            videoListFragment.setArguments(new Bundle());
        } else {
            videoListFragment = new VideoListFragment();
            videoListFragment.setArguments(new Bundle());
        }
        return videoListFragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return DateFormatter.titles[position];
    }
}
