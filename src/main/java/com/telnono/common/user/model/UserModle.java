/*
 * Empty Dagger module with no provider methods or bindings.
 */
package com.telnono.common.user.model;

import dagger.Module;

@Module
public class UserModle {
}
