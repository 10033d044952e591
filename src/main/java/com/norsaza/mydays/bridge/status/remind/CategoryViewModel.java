/*
 * Keeps the sort icon's drawable resource id, set to R.drawable.select_sort as each instance is
 * built, along with a category info result that stays null until assigned.
 */
package com.norsaza.mydays.bridge.status.remind;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.norsaza.mydays.R;
import com.norsaza.mydays.data.bean.ResultFactory;

public class CategoryViewModel extends ViewModel {

    public final ObservableInt sortIcon = new ObservableInt();

    public ResultFactory.GetCategoryInfoResult categoryInfo;

    {
        sortIcon.set(R.drawable.select_sort);
    }
}
