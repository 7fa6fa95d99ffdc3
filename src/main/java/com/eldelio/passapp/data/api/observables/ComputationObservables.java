/*
 * Builds an observable that emits one list holding only the passes not yet accepted, in input
 * order. An empty input emits an empty list.
 */
package com.eldelio.passapp.data.api.observables;

import com.eldelio.passapp.data.model.Pass;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ComputationObservables {

    public static Observable<List<Pass>> getFilteringPassesObservable(List<Pass> newPasses) {

        return Observable
                .from(newPasses)
                .filter(new Func1<Pass, Boolean>() {
                    @Override
                    public Boolean call(Pass pass) {
                        return !pass.isAccepted();
                    }
                })
                .toList();

    }
}
