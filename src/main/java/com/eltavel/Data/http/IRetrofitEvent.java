/*
 * Empty marker interface in the HTTP package that declares no methods.
 */
package com.eltavel.Data.http;

public interface IRetrofitEvent {
}
