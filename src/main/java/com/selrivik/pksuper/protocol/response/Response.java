/*
 * Empty base type extended by PKInitInfo and PkUserInfo; it adds no fields or methods.
 */
package com.selrivik.pksuper.protocol.response;

public class Response{
}
