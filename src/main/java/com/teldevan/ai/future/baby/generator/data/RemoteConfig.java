/*
 * Declares an empty class with no fields or methods.
 */
package com.teldevan.ai.future.baby.generator.data;

public class RemoteConfig {
}
