package com.zennoren.tuolsframework;

/**
 * Common superclass of the greenDAO entities (bound of AbsDbService).
 */
public class BaseModel {
}
