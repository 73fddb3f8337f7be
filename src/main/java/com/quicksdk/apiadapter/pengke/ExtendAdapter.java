package com.quicksdk.apiadapter.pengke;

/**
 * Keeps the channel's adult and age results of the last login, for the host to read.
 */
public class ExtendAdapter {

	private boolean adultChannel = false;

	private int ageChannel = 0;

	public void setAdultChannel(boolean adultChannel) {
		this.adultChannel = adultChannel;
	}

	public boolean isAdultChannel() {
		return adultChannel;
	}

	public void setAgeChannel(int ageChannel) {
		this.ageChannel = ageChannel;
	}

	public int getAgeChannel() {
		return ageChannel;
	}

	private static class AdapterHolder {
		private static ExtendAdapter adapter = new ExtendAdapter();
	}

	public static ExtendAdapter getInstance() {
		return AdapterHolder.adapter;
	}

}
