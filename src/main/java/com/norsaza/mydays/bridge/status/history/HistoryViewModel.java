/*
 * Empty ViewModel with no state and a no-argument constructor.
 */
package com.norsaza.mydays.bridge.status.history;

import androidx.lifecycle.ViewModel;

public class HistoryViewModel extends ViewModel
{

    public HistoryViewModel()
    {
    }

}
