/*
 * Callbacks through which the presenter returns the directory list and delete results to the
 * screen.
 */
package com.selmetix.activity.mine.directory;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

import java.util.List;

public interface MyDirectoryView extends BaseView {

    void onYellowPageSuccess(BaseModel<List<MyDirectoryBean>> data);

    void onYellowPageDelMySuccess(BaseModel<Object> data);
}
