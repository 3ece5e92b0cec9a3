package app.measurement;

import runtime.Intrinsics;

import concurrency.Builders;
import concurrency.Dispatchers;

import futures.ResultFuture;

import reporting.CrashReporter;

import attribution.DeletionRequest;
import attribution.MeasurementService;
import attribution.WebSourceRequest;
import attribution.WebTriggerRequest;

import android.net.Uri;
import android.view.InputEvent;

/**
 * Implements the measurement calls on a MeasurementService. Instances come from
 * MeasurementManager.obtain, which returns null rather than an instance when the service is
 * unavailable.
 */
public final class MeasurementManagerImpl extends MeasurementManager {

    public final MeasurementService manager;

    public MeasurementManagerImpl(MeasurementService manager) {
        this.manager = manager;
    }

    @Override
    public ResultFuture getMeasurementApiStatus() {
        // Each call starts an async job on the Default dispatcher and returns it as a
        // ResultFuture, so the calling thread is not blocked.
        return CrashReporter.asFuture(Builders.async(Builders.scopeOf(Dispatchers.Default), new GetStatusContinuation(this, null)));
    }

    @Override
    public ResultFuture registerSource(Uri uri, InputEvent inputEvent) {
        // The null check runs before the job starts, so a null uri throws right away instead of
        // failing the future.
        Intrinsics.checkParameterNotNull(uri, "attributionSource");
        return CrashReporter.asFuture(Builders.async(Builders.scopeOf(Dispatchers.Default), new RegisterSourceContinuation(this, uri, inputEvent, null)));
    }

    @Override
    public ResultFuture registerTrigger(Uri uri) {
        Intrinsics.checkParameterNotNull(uri, "trigger");
        return CrashReporter.asFuture(Builders.async(Builders.scopeOf(Dispatchers.Default), new RegisterTriggerContinuation(this, uri, null)));
    }

    public ResultFuture deleteRegistrations(DeletionRequest deletionRequest) {
        Intrinsics.checkParameterNotNull(deletionRequest, "deletionRequest");
        throw null;
    }

    public ResultFuture registerWebSource(WebSourceRequest webSourceRequest) {
        Intrinsics.checkParameterNotNull(webSourceRequest, "request");
        throw null;
    }

    public ResultFuture registerWebTrigger(WebTriggerRequest webTriggerRequest) {
        Intrinsics.checkParameterNotNull(webTriggerRequest, "request");
        throw null;
    }
}
