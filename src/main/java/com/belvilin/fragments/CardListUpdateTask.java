package com.belvilin.fragments;

/**
 * Second half of CardListLoadTask, posted after every load attempt, successful or not.
 */
final class CardListUpdateTask implements Runnable {

	final CardListLoadTask task;
	
	CardListUpdateTask(CardListLoadTask task){
		this.task = task;
	}

	@Override
	public void run() {
		// Tell the adapter to grab the new cards from the database
		task.fragment.adapter.reload();
		// No error is shown when the load failed and the list is empty
		if (task.fragment.loadFailed && task.fragment.adapter.getCount() == 0) {
		}
	}
	
}
