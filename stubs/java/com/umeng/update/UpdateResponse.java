// A stand-in for the Umeng update SDK's com.umeng.update.UpdateResponse: there is never an update to describe.
package com.umeng.update;

/**
 * Unlike the SDK class, it has no version or update-log fields.
 */
public class UpdateResponse {
}
