/*
 * Holds a loading flag and the located latitude and longitude for binding.
 */
package com.norsaza.mydays.bridge.status.moment;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.lifecycle.ViewModel;

public class MomentLocationViewModel extends ViewModel
{

    public final ObservableBoolean loading = new ObservableBoolean();

    // 定位到的位置经纬度
    public final ObservableDouble latitude = new ObservableDouble();
    /**
     * Both coordinates start at 0.0 until set.
     */
    public final ObservableDouble longitude = new ObservableDouble();

    public MomentLocationViewModel()
    {
    }

}
