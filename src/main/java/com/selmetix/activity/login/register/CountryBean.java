package com.selmetix.activity.login.register;

/**
 * A country with its international dialling code (register/international-code), as
 * ChooseConActivity lists it.
 */
public class CountryBean {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
