/*
 * Shows each ChooseBean as a checkbox labelled with its coal class name, checked when the bean's
 * click flag is set. initData clears every flag but does not refresh the list, so a redraw has to
 * be triggered separately before the change shows.
 */
package com.selmetix.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.selmetix.R;
import com.selmetix.activity.home.interaction.coalfor.choose.ChooseBean;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.List;

public class VarietiesAdapter extends CommonAdapter<ChooseBean> {
    List<ChooseBean> datas;

    public VarietiesAdapter(Context context, List<ChooseBean> datas, int layoutId) {
        super(context, datas, layoutId);
       this.datas=datas;
    }

    public void initData(List<ChooseBean> datas) {
        for (int i=0;i<datas.size();i++){
            datas.get(i).setClick(false);
        }
    }
    @Override
    public void convert(ViewHolder holder, ChooseBean chooseBean) {
        holder.setText(R.id.rb_check,chooseBean.getInfo_coal_class_name());
        // Both branches set the checked state explicitly, since a bound view may still hold the
        // state of an earlier item.
        CheckBox radioButton=holder.getView(R.id.rb_check);
        if (chooseBean.getClick()){
            radioButton.setChecked(true);
        }else {
            radioButton.setChecked(false);
        }
    }
}
