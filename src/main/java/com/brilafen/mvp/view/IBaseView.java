/*
 * Minimal view contract that IBasePresenter is bound to; a view only has to supply a Context.
 */
package com.brilafen.mvp.view;

import android.content.Context;

public interface IBaseView {
    /**
     * 获取上下文环境
     */
    Context getContext();
}
