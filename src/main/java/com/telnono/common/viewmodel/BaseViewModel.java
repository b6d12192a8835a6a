/*
 * ViewModel base holding a caller-supplied loading LiveData, which stays null until attachLoading
 * sets it.
 */
package com.telnono.common.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    public MutableLiveData<Boolean> loadingState ;
    public void attachLoading(MutableLiveData<Boolean> loadingState){
        this.loadingState=loadingState;
    }
}
