/*
 * Holds a user's profile and login fields as a serializable value object. The no-argument
 * constructor fills every profile field with a fixed default. The parameterised constructor sets
 * only the body and region fields and the registration flag. Both read the country code of the
 * current locale from the application context, so that context must be available before either
 * runs.
 */
package com.obmedex.zefit4.mode;

import com.obmedex.zefit4.GlobalApplication;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public String email;
    public String password;
    public String name;
    public String firstName;
    public String lastName;
    public  boolean isThirdPartyLogin=false;

    public int iconNum = 0;
    /**
     * Both constructors assign gender, the birthday, weight, height and unit, so these -1 and 0
     * initial values are always replaced.
     */
    public int gender = -1;
    public int birthdayYear = -1;
    public int birthdayMonth = -1;
    public int birthdayDay = -1;
    public float weight = 0;
    public float height = 0;
    public int unit = -1;
    public String country = "";
    public String locale = "";
    public String isRegister = "";

    public UserInfo() {
        isThirdPartyLogin=false;
        email = "";
        password = "";
        name = "";
        firstName = "";
        lastName = "";
        gender = 0;
        birthdayYear = 1988;
        birthdayMonth = 7;
        birthdayDay = 1;
        weight = 60;
        height = 170;
        unit = 0;
        country = "CH";
        locale = GlobalApplication.getContext().getResources().getConfiguration().locale.getCountry();
    }

    /**
     * email, password and the name fields have no initializer and stay null here, unlike the empty
     * strings the no-argument constructor sets; iconNum keeps 0.
     */
    public UserInfo(int gender, int year, int month, int day, float weight, float height, int unit, String country, String isRegister) {
        this.gender = gender;
        this.birthdayYear = year;
        this.birthdayMonth = month;
        this.birthdayDay = day;
        this.weight = weight;
        this.height = height;
        this.unit = unit;
        this.country = country;
        locale = GlobalApplication.getContext().getResources().getConfiguration().locale.getCountry();
        this.isRegister = isRegister;
    }

    @Override
    public String toString() {
        // Leaves out isThirdPartyLogin, locale and isRegister.
        return "UserInfo{" +
                "email='" + email + '\'' +
                ", password='" + password + '\'' +
                ", name='" + name + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", iconNum=" + iconNum +
                ", gender=" + gender +
                ", birthdayYear=" + birthdayYear +
                ", birthdayMonth=" + birthdayMonth +
                ", birthdayDay=" + birthdayDay +
                ", weight=" + weight +
                ", height=" + height +
                ", unit=" + unit +
                ", country='" + country + '\'' +
                '}';
    }
}
