/*
 * Builds portal DTOs for equipment tests in two ways: copiar moves matching properties from
 * middleware DTOs into new portal objects, and the XML readers fill beans by element name. Nothing
 * is kept between calls.
 */
package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.middleware.service.ativacao.teste.EquipamentoDTO;
import br.com.prinevex.middleware.service.ativacao.teste.consultar.km.odometro.OdometroDTO;
import br.com.prinevex.middleware.service.ativacao.teste.execucao.TesteDTO;
import br.com.prinevex.middleware.service.ativacao.teste.instrucao.InstrucaoDTO;
import br.com.prinevex.middleware.service.consultar.teste.portal.TesteResultadoDTO;
import br.com.prinevex.middleware.service.submeter.teste.portal.TestePortalDTO;
import br.com.prinevex.portal.integration.dto.ConfiguracaoEquipamento;
import br.com.prinevex.portal.integration.dto.Equipamento;
import br.com.prinevex.portal.integration.dto.GrupoTeste;
import br.com.prinevex.portal.integration.dto.Odometro;
import br.com.prinevex.portal.integration.dto.Teste;
import br.com.prinevex.portal.integration.dto.TestePortal;
import br.com.prinevex.portal.integration.dto.Trava5Roda;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class TestarEquipamentoDAOHelper extends XmlDAOHelper {

	public Equipamento createEquipamento(EquipamentoDTO equipamentoDTO) throws Exception {
		// Only properties present on both sides with an assignable type are copied, and null
		// source values leave the target's default. A null DTO returns an empty Equipamento.
		return copiar(equipamentoDTO, new Equipamento());
	}

	public List<Trava5Roda> createRetornoDadosTrava5Roda(String xml) throws Exception {
		// Wrapped in an ArrayList so callers can add or remove entries, which the fixed-size
		// Arrays.asList view does not allow.
		return new ArrayList<Trava5Roda>(Arrays.asList(lerLista(xml, Trava5Roda.class)));
	}

	public TestePortal createTesteResultadoPortal(TesteResultadoDTO testeResultadoDTO) throws Exception {
		return copiar(testeResultadoDTO, new TestePortal());
	}

	public TestePortal createTesteSubmeterPortal(TestePortalDTO testePortalDTO) throws Exception {
		return copiar(testePortalDTO, new TestePortal());
	}

	public Teste[] createArrayTestes(String xml) throws Exception {
		return lerLista(xml, Teste.class);
	}

	public Odometro createOdometro(OdometroDTO odometroDTO) throws Exception {
		return copiar(odometroDTO, new Odometro());
	}

	public ConfiguracaoEquipamento recuperaInformacoesPoisicionamentoConsultarResumoConfiguracao(String xml) throws Exception {
		// Takes the first posicionamento element anywhere below the root, or the root itself if it
		// has that name, and returns null when there is none.
		return lerObjeto(xml, "posicionamento", ConfiguracaoEquipamento.class);
	}

	public ConfiguracaoEquipamento createArrayConfiguracaoEquipamento(String xml, ConfiguracaoEquipamento posicionamento) throws Exception {
		// Non-null properties of posicionamento overwrite those read from configuracao. With no
		// configuracao element, a null posicionamento gives null and any other ends in
		// NullPointerException.
		return copiar(posicionamento, lerObjeto(xml, "configuracao", ConfiguracaoEquipamento.class));
	}

	public Boolean verificaTestesFinalizados(String xml) throws Exception {
		// A missing element gives FALSE, but an empty element gives null. "S" and "true" match in
		// any case, and "1" only exactly.
		return lerIndicador(xml, "testesFinalizados");
	}

	public GrupoTeste[] createArrayGruposTestes(String xml) throws Exception {
		return lerLista(xml, "gruposTestes", GrupoTeste.class);
	}

	public Teste createInstrucaoTeste(InstrucaoDTO instrucaoDTO) throws Exception {
		return copiar(instrucaoDTO, new Teste());
	}

	public Teste createTesteExecucao(TesteDTO testeDTO) throws Exception {
		return copiar(testeDTO, new Teste());
	}
}
