/*
 * Loads monster attributes and level spawn plans from JSON asset files. readAssetText reads a
 * whole asset into one string. loadAttributes or loadEndlessAttributes then fills the shared
 * attributes map keyed by id, and getAttribute reads that map, so one of the two loaders must run
 * before any lookup. loadPlan parses one plan file into rows of longs. Both loaders and loadPlan
 * reset the working fields currentObject and currentArray, so loads on one instance must not
 * overlap.
 */
package com.jallatro.aim;

import android.util.Log;

import com.jallatro.riskSnipe.assets.AssetLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AiPlanLoader
{
	private JSONObject currentObject = null;
	private JSONArray currentArray = null;
	private String attributePath = "Ai/AiPlan/Attribute.json";
	private String planPathPrefix = "Ai/AiPlan/AiPlan_";
	private String endlessAttributePath = "Ai/AiPlan/EndlessAttribute.json";
	/**
	 * Keyed by each record's id as a boxed Long. It holds either the normal or the endless set,
	 * never both, because each loader clears it first.
	 */
	private HashMap attributes = null;
	/**
	 * Reused across loadPlan calls: each call clears and refills this same list and returns it, so
	 * a list kept from an earlier call changes with the next load.
	 */
	private ArrayList plans = null;
	public AiPlanLoader ( )
	{
		attributes = new HashMap( );
		plans = new ArrayList( );
	}
	private static String readAssetText ( String filePath )
	{
		StringBuilder content = new StringBuilder( );
		BufferedReader reader = null;
		try
		{
			reader = new BufferedReader ( new InputStreamReader ( AssetLoader.openAsset ( filePath ) ) );
			String line;
			// Lines are appended with no separator, so the file's line breaks are dropped; JSON
			// parsing does not need them.
			while ( ( line = reader.readLine( )) != null )   
			{
				content.append( line );   
			}   
		}
		catch ( IOException e )   
		{   
			// On a read error the text read so far is returned, which may be partial or empty,
			// instead of an exception reaching the caller.
			e.printStackTrace( );
			Log.v( "CL" , "无法读取文件" );
		}
		finally
		{
			if ( reader != null )
			{
				try
				{
					reader.close( );
				}
				catch ( IOException e )
				{
					e.printStackTrace( );
				}
			}
		}
		return content.toString( );
	}

	public final MonsterAttribute getAttribute ( int part , int stageNumber, String type )
	{
		long perFix = 0;
		if( type == "普通站立" ) 
			perFix = 100000;
		else if( type == "普通趴着" )
			perFix = 110000;
		else if( type == "普通伞兵" ) 
			perFix = 120000;
		else if( type == "普通绑匪" )
			perFix = 130000;
		else if( type == "贫血怪" )
			perFix = 140000;
		else if( type == "血厚怪" )
			perFix = 150000;
		else if( type == "攻击兵" )
			perFix = 160000;
		else if( type == "速度兵" )
			perFix = 170000;
		// The id combines the type prefix with part and stage: prefix 100000, part 3 and stage 5
		// give 100000 + 300 + 5 = 100305. stageNumber is expected in 0 to 99, otherwise it
		// overlaps the part digits.
		long currentId=perFix+part*100+stageNumber;
		MonsterAttribute m = null;
		
		if ( attributes.containsKey( currentId ) )
		{
			m = ( MonsterAttribute ) attributes.get( currentId );
		}
		else
		{
			Log.e( "CL" , "无法读取正确的Ai属性" );
		}
		// A missing id returns null after the error log.
		return m;
	}
	public final ArrayList loadPlan ( int part , int stageNumber) throws JSONException
	{
		currentObject = null;
		currentArray = null;
		// Builds a two-digit part and stage code wrapped in single quotes: part 3 and stage 5 give
		// '0305', so the path becomes Ai/AiPlan/AiPlan_'0305'.json.
		String perFix="";
		if(part<10)
			perFix+="'0"+part;
		else
			perFix+="'"+part;
		if (stageNumber<10)
			perFix+="0"+stageNumber+"'";
		else
			perFix+=stageNumber+"'";
			
		StringBuilder path = new StringBuilder ( );
		
		path.append( planPathPrefix ).append( perFix ).append( ".json" );
		String planContent = readAssetText ( path.toString( ) );
		currentArray = new JSONArray ( planContent );
		// The list is cleared only after the new file has parsed, so a parse failure leaves the
		// previous plan in place.
		plans.clear( );
		// Row 0 of the outer array is not read; each later row becomes one long array of the same
		// length.
		for ( int index = 1; index < currentArray.length( ); index++ )
		{
			JSONArray jsonArray = currentArray.getJSONArray( index );
			long tempCurLine[];
			tempCurLine = new long[ jsonArray.length( ) ];
			for ( int i = 0; i < tempCurLine.length; i++ )
			{
				// A value of 1 ends the copy for that row and leaves that slot and every later one
				// at 0, so row [4,7,1,9] becomes [4,7,0,0]. Each element must be an Integer, or
				// the cast throws ClassCastException.
				if( ( Integer ) jsonArray.get( i ) == 1 )
				{ 
					break;
				}
				tempCurLine[ i ] = ( Integer ) jsonArray.get( i );
			}
			plans.add( tempCurLine );
		}
		return plans;
	}

	public final void loadAttributes ( ) throws JSONException
	{
		attributes.clear( );
		currentObject = null;
		currentArray = null;
		String attributeContent = readAssetText ( attributePath );
		currentArray=new JSONArray (attributeContent);
		MonsterAttribute m=null;
		for( int index = 0 ; index < currentArray.length( ) ; index++ )
		{
			currentObject = currentArray.getJSONObject( index );
			m = new MonsterAttribute( );
			m.setId ( currentObject.getLong ( "编号" ) );
			m.setHp ( currentObject.getInt ( "生命值" ) );
			m.setStayTime ( currentObject.getInt ( "停留时间" ) );
			m.setSpeed ( currentObject.getDouble ( "移动速度" ) );
			m.setAttack ( currentObject.getInt ( "攻击伤害" ) );
			m.setName ( currentObject.getString ( "怪物名称" ) );
			Log.e( "json" , index + "---" + m.getId( ) );
			// When an id repeats, the first record read is kept and later ones are dropped.
			if( !(attributes.containsKey( m.getId( ) ) ) )
			{
				attributes.put( m.getId( ) , m );
			}
		} 
	}
	
	public final void loadEndlessAttributes ( ) throws JSONException
	{
		// Clears the same map that loadAttributes fills, so after this call getAttribute sees only
		// the endless records.
		attributes.clear( );
		currentObject = null;
		currentArray = null;
		String attributeContent = readAssetText ( endlessAttributePath );
		currentArray = new JSONArray( attributeContent );
		MonsterAttribute m=null;
		for( int index = 0 ; index < currentArray.length( ) ; index++ )
		{
			currentObject = currentArray.getJSONObject( index );
			m = new MonsterAttribute( );
			m.setId ( currentObject.getLong ( "编号" ) );
			m.setHp ( currentObject.getInt ( "生命值" ) );
			m.setStayTime ( currentObject.getInt ( "停留时间" ) );
			m.setSpeed ( currentObject.getDouble ( "移动速度" ) );
			m.setAttack ( currentObject.getInt ( "攻击伤害" ) );
			m.setName ( currentObject.getString ( "怪物名称" ) );
			Log.e( "json" , index + "---" + m.getId( ) );
			if( !(attributes.containsKey( m.getId( ) ) ) )
			{
				attributes.put( m.getId( ) , m );
			}
		} 
	}
}
