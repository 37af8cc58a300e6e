package com.draradex.waveprogresslib;

public final class R {
	private R() {
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f0f0007;

		public static final int AppTheme = 0x7f0f0008;

		private style() {
		}
	}

	public static final class string {
		public static final int app_name = 0x7f0e0107;

		private string() {
		}
	}

	public static final class styleable {
		public static final int[] WaveLoadingView = { 0x7f0401cb, 0x7f0401cc,
				0x7f0401cd, 0x7f0401ce, 0x7f0401cf, 0x7f0401d0, 0x7f0401d1,
				0x7f0401d2, 0x7f0401d3, 0x7f0401d4, 0x7f0401d5, 0x7f0401d6,
				0x7f0401d7, 0x7f0401d8, 0x7f0401d9 };

		public static final int WaveLoadingView_mlv_borderColor = 0;

		public static final int WaveLoadingView_mlv_borderWidth = 1;

		public static final int WaveLoadingView_mlv_progressValue = 2;

		public static final int WaveLoadingView_mlv_shapeType = 3;

		public static final int WaveLoadingView_mlv_titleBottom = 4;

		public static final int WaveLoadingView_mlv_titleBottomColor = 5;

		public static final int WaveLoadingView_mlv_titleBottomSize = 6;

		public static final int WaveLoadingView_mlv_titleCenter = 7;

		public static final int WaveLoadingView_mlv_titleCenterColor = 8;

		public static final int WaveLoadingView_mlv_titleCenterSize = 9;

		public static final int WaveLoadingView_mlv_titleTop = 10;

		public static final int WaveLoadingView_mlv_titleTopColor = 11;

		public static final int WaveLoadingView_mlv_titleTopSize = 12;

		public static final int WaveLoadingView_mlv_waveAmplitude = 13;

		public static final int WaveLoadingView_mlv_waveColor = 14;

		private styleable() {
		}
	}

	public static final class attr {
		public static final int mlv_borderColor = 0x7f0401cb;

		public static final int mlv_borderWidth = 0x7f0401cc;

		public static final int mlv_progressValue = 0x7f0401cd;

		public static final int mlv_shapeType = 0x7f0401ce;

		public static final int mlv_titleBottom = 0x7f0401cf;

		public static final int mlv_titleBottomColor = 0x7f0401d0;

		public static final int mlv_titleBottomSize = 0x7f0401d1;

		public static final int mlv_titleCenter = 0x7f0401d2;

		public static final int mlv_titleCenterColor = 0x7f0401d3;

		public static final int mlv_titleCenterSize = 0x7f0401d4;

		public static final int mlv_titleTop = 0x7f0401d5;

		public static final int mlv_titleTopColor = 0x7f0401d6;

		public static final int mlv_titleTopSize = 0x7f0401d7;

		public static final int mlv_waveAmplitude = 0x7f0401d8;

		public static final int mlv_waveColor = 0x7f0401d9;

		private attr() {
		}
	}

	public static final class id {
		public static final int circle = 0x7f09006d;

		public static final int square = 0x7f09033e;

		private id() {
		}
	}

	public static final class drawable {
		public static final int ic_launcher = 0x7f0800b8;

		private drawable() {
		}
	}
}
