package com.selmetix.activity.mine.yellow.industry;

import java.io.Serializable;

/**
 * A company scale (yellow_page/scale) or company type (yellow_page/type). It is handed back to the
 * form as an Intent extra.
 */
public class TypeBean2 implements Serializable {
    private int id;
    private String scale_name;
    private String type_name;

    public int getId() {
        return id;
    }

    public String getScale_name() {
        return scale_name;
    }

    public String getType_name() {
        return type_name;
    }
}
