/*
 * Empty ViewModel with no state and a no-argument constructor.
 */
package com.norsaza.mydays.bridge.status.main;

import androidx.lifecycle.ViewModel;

public class CheckViewModel extends ViewModel
{

    public CheckViewModel()
    {

    }

}
