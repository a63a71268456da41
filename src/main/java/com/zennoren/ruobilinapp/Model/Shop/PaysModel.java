package com.zennoren.ruobilinapp.Model.Shop;

import com.zennoren.ruobilinapp.Model.BaseModel;

/**
 * One order to pay, by its id.
 */
public class PaysModel extends BaseModel {
}
