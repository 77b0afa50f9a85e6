/*
 * Holds one job's identifier, message details, name and status as a mutable bean, with toString
 * producing a one-line summary for logs or display.
 */
package com.selnenia.pg.orion.wsman.model;

	public class JobsView {

		private String JobID;
		private String MessageID;
		private String Message;
		private String Name;
		private JOBSTATUS JobStatus;

		/**
		 * Constants print by their declared names, so renaming one changes the status text that
		 * toString shows.
		 */
		public enum JOBSTATUS {

			New, Downloading, Downloaded, Scheduled, Completed, Failed, Pending_Reboot, Reboot_Completed, Reboot_Failed, Deleted, Ready_For_Execution, Completed_With_Errors;

		}

		public String getJobID() {
			return JobID;
		}

		public void setJobID(String jobID) {
			JobID = jobID;
		}

		public String getMessageID() {
			return MessageID;
		}

		public void setMessageID(String messageID) {
			MessageID = messageID;
		}

		public String getMessage() {
			return Message;
		}

		public void setMessage(String message) {
			Message = message;
		}

		public String getName() {
			return Name;
		}

		public void setName(String name) {
			Name = name;
		}

		public JOBSTATUS getJobStatus() {
			return JobStatus;
		}

		public void setJobStatus(JOBSTATUS jobStatus) {
			JobStatus = jobStatus;
		}

		/**
		 * Fields print in a fixed order with status second; an unset field prints as null rather
		 * than being skipped.
		 */
		@Override
		public String toString() {
			String str = "JobID = " + this.JobID;
			str += " JobStatus = " + this.JobStatus;
			str += " MessageID = " + this.MessageID;
			str += " Message = " + this.Message;
			str += " Name = " + this.Name;
			return str;
		}
	}
