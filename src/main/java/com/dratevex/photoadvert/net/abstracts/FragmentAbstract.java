/*
 * Fragment counterpart of the activity callback base, with three callbacks; FragmentPresenter
 * reports order results through onDataSuccess.
 */
package com.dratevex.photoadvert.net.abstracts;

import androidx.fragment.app.Fragment;

public abstract class FragmentAbstract extends Fragment {

    public abstract void onSuccess(boolean isSuccess, String method);

    public abstract void showToast(String content);

    public abstract void onDataSuccess(boolean isSuccess, Object object);
}
