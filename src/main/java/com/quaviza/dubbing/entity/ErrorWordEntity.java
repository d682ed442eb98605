/*
 * Word data with spelling, meaning and UK and US voice fields, where the JSON key american_spell
 * fills americanSpell.
 */
package com.quaviza.dubbing.entity;

import com.google.gson.annotations.SerializedName;
import com.quaviza.entity.WordEntity;

public class ErrorWordEntity extends WordEntity {
    public String word;
    public String spell;
    public String meaning;
    public String voice_uk, voice_us;
    @SerializedName(value = "american_spell")
    public String americanSpell;
}
