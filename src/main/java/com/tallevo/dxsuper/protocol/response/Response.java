/*
 * Empty base class for the response models; it adds no fields or methods.
 */
package com.tallevo.dxsuper.protocol.response;

public class Response {
}
