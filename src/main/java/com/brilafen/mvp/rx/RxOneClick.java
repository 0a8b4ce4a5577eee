/*
 * Feeds a View's clicks into an RxJava Observable: the constructor installs a click listener, and
 * subscribe stores the emitter that the listener passes each clicked view to.
 */
package com.brilafen.mvp.rx;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxOneClick implements ObservableOnSubscribe<View> {

    /**
     * Only set by subscribe; a later subscription replaces the earlier emitter.
     */
    private ObservableEmitter mEmitter;

    public RxOneClick(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmitter.onNext(v);
            }
        });
    }

    @Override
    public void subscribe(ObservableEmitter<View> emitter) throws Exception {
        mEmitter = emitter;
    }
}
