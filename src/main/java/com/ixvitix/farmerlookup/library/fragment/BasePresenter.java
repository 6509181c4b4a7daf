package com.ixvitix.farmerlookup.library.fragment;

import com.jude.beam.bijection.Presenter;

/**
 * 基础Presenter
 */

public class BasePresenter<T extends BaseFragment> extends Presenter<T> {

}
