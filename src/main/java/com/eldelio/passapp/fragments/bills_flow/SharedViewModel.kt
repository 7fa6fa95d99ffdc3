/*
 * Holds an observable custom color plus plain cash amount and pass id values for screens that
 * share one instance.
 */
package com.eldelio.passapp.fragments.bills_flow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {
    // Custom color shared through LiveData
   var customColor= MutableLiveData<Int>()

    fun sendCustomColor(color: Int) {
       customColor.value = color;
    }
    var cashAmount: String? =null
    var passId: Long = 0

}
