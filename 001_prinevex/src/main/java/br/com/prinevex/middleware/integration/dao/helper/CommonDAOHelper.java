/*
 * Gathers the XML-to-DTO conversions shared across portal features. Service orders, combos,
 * contracts, vehicles, people, stock items, orders, batches and remittances are read from raw XML
 * by the inherited lerLista for arrays or by lerObjeto for single objects. A few scalar values
 * come out through lerValor. Two methods build their result directly from arguments, without XML,
 * and since the class declares no fields each call stands alone.
 */
package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.middleware.service.persistir.laudo.DadosPersistirLaudo;
import br.com.prinevex.portal.integration.dto.Acessorio;
import br.com.prinevex.portal.integration.dto.Agendamento;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.dto.Gerenciadora;
import br.com.prinevex.portal.integration.dto.GrupoContato;
import br.com.prinevex.portal.integration.dto.GrupoImobilizado;
import br.com.prinevex.portal.integration.dto.Historico;
import br.com.prinevex.portal.integration.dto.Item;
import br.com.prinevex.portal.integration.dto.Logradouro;
import br.com.prinevex.portal.integration.dto.Lote;
import br.com.prinevex.portal.integration.dto.MotivosRepresentante;
import br.com.prinevex.portal.integration.dto.NotaFiscal;
import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.dto.Pedido;
import br.com.prinevex.portal.integration.dto.Pergunta;
import br.com.prinevex.portal.integration.dto.Pessoa;
import br.com.prinevex.portal.integration.dto.Produto;
import br.com.prinevex.portal.integration.dto.Remessa;
import br.com.prinevex.portal.integration.dto.Servico;
import br.com.prinevex.portal.integration.dto.Veiculo;
import java.util.List;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class CommonDAOHelper extends XmlDAOHelper {

	/**
	 * The class argument alone decides what lerLista builds; the xmlRetorno string is passed
	 * through unchanged.
	 */
	public OrdemServico[] createArrayOrdemServico(String xmlRetorno) throws Exception {
		return lerLista(xmlRetorno, OrdemServico.class);
	}

	public Combo[] createArrayCombo(String xmlRetorno) throws Exception {
		return lerLista(xmlRetorno, Combo.class);
	}

	public Servico[] createArrayServico(String xmlRetorno) throws Exception {
		return lerLista(xmlRetorno, Servico.class);
	}

	/**
	 * Builds the report payload from nine values using plain setters and no checks. Each Integer
	 * may be null and is stored as given, and observacao goes in untouched. For example, usuarioId
	 * 7 and numOs 1200 end up as those same numbers on the returned object.
	 */
	public DadosPersistirLaudo criaDadosPersistirLaudo(Integer usuarioId, Integer numOs, Integer idLaudo, Integer defeitoConstatado, Integer causa, Integer ocorrencia, Integer solucao, Integer componente, String observacao) throws Exception {
		DadosPersistirLaudo dados = new DadosPersistirLaudo();
		dados.setUsuarioId(usuarioId);
		dados.setNumOs(numOs);
		dados.setIdLaudo(idLaudo);
		dados.setDefeitoConstatado(defeitoConstatado);
		dados.setCausa(causa);
		dados.setOcorrencia(ocorrencia);
		dados.setSolucao(solucao);
		dados.setComponente(componente);
		dados.setObservacao(observacao);
		return dados;
	}

	public NotaFiscal[] createArrayNotasFiscais(String xml) throws Exception {
		return lerLista(xml, NotaFiscal.class);
	}

	/**
	 * The Contrato readers for invoices, retrieval, fleet declarations, general contracts, plates
	 * and declarations all make the same lerLista call; they differ only in the XML each caller
	 * supplies.
	 */
	public Contrato[] createArrayContratosFatura(String xml) throws Exception {
		return lerLista(xml, Contrato.class);
	}

	public Veiculo[] createArrayVeiculosReinstalacao(String xml) throws Exception {
		return lerLista(xml, Veiculo.class);
	}

	public Contrato[] createArrayContratoVeiculosRetirada(String xml) throws Exception {
		return lerLista(xml, Contrato.class);
	}

	public Item[] createArrayItem(String xml) throws Exception {
		return lerLista(xml, Item.class);
	}

	public Veiculo[] createArrayVeiculosGerenciadoras(String xml) throws Exception {
		return lerLista(xml, Veiculo.class);
	}

	/**
	 * Reads one Veiculo with lerObjeto rather than an array, so the caller gets a single vehicle.
	 */
	public Veiculo createArrayValidarVeiculo(String xml) throws Exception {
		return lerObjeto(xml, Veiculo.class);
	}

	public Gerenciadora[] createArrayListaGerenciadora(String xml) throws Exception {
		return lerLista(xml, Gerenciadora.class);
	}

	public Contrato[] createArrayVisualizarContratoDeclaracaoFrota(String xml) throws Exception {
		return lerLista(xml, Contrato.class);
	}

	public Contrato[] createArrayContrato(String xml) throws Exception {
		return lerLista(xml, Contrato.class);
	}

	/**
	 * Authorized people, emergency contacts and installation contacts all come back as the same
	 * Pessoa type.
	 */
	public Pessoa[] createArrayPessoasAutorizadas(String xml) throws Exception {
		return lerLista(xml, Pessoa.class);
	}

	public Pessoa[] createArrayPessoasEmergencia(String xml) throws Exception {
		return lerLista(xml, Pessoa.class);
	}

	public Acessorio[] createArrayAcessoriosContrato(String xml) throws Exception {
		return lerLista(xml, Acessorio.class);
	}

	public Historico[] createArrayHistoricoContato(String xml) throws Exception {
		return lerLista(xml, Historico.class);
	}

	public Contrato[] createArrayPlacasVeiculos(String xml) throws Exception {
		return lerLista(xml, Contrato.class);
	}

	public Logradouro[] createArrayLogradouro(String xml) throws Exception {
		return lerLista(xml, Logradouro.class);
	}

	public Pessoa[] createArrayContatosInstalacao(String xml) throws Exception {
		return lerLista(xml, Pessoa.class);
	}

	public Pergunta[] createArrayPerguntas(String xml) throws Exception {
		return lerLista(xml, Pergunta.class);
	}

	public Contrato[] createArrayContratoDeclaracao(String xml) throws Exception {
		return lerLista(xml, Contrato.class);
	}

	public GrupoImobilizado[] createArrayEstoqueAnalitico(String xml) throws Exception {
		return lerLista(xml, GrupoImobilizado.class);
	}

	/**
	 * Runs no query: like createArrayEstoqueAnalitico, it only reads GrupoImobilizado entries from
	 * XML that has already been fetched.
	 */
	public GrupoImobilizado[] consultarEstoqueImobilizado(String xml) throws Exception {
		return lerLista(xml, GrupoImobilizado.class);
	}

	/**
	 * Returns the text of nomeImobilizado exactly as lerValor gives it, with no conversion;
	 * getStatusImobilizado does the same for statusImobilizado.
	 */
	public String getNomeImobilizado(String xml) throws Exception {
		return lerValor(xml, "nomeImobilizado");
	}

	public String getStatusImobilizado(String xml) throws Exception {
		return lerValor(xml, "statusImobilizado");
	}

	/**
	 * Passes produtos as an element name to the three-argument lerLista overload, unlike the other
	 * Produto readers here, which pass only the class.
	 */
	public Produto[] consultarDetalheImobilizado(String xml) throws Exception {
		return lerLista(xml, "produtos", Produto.class);
	}

	public Pedido[] createArrayListarPedidos(String xml) throws Exception {
		return lerLista(xml, Pedido.class);
	}

	/**
	 * Reads one Pedido with lerObjeto, so a detail reply maps to a single order.
	 */
	public Pedido createArrayDetalhePedido(String xml) throws Exception {
		return lerObjeto(xml, Pedido.class);
	}

	public Lote[] createArraySolicitacaoLote(String xml) throws Exception {
		return lerLista(xml, Lote.class);
	}

	public Agendamento[] createArrayAgendamento(String xml) throws Exception {
		return lerLista(xml, Agendamento.class);
	}

	public OrdemServico[] createArrayOrdemServicoRepresentante(String xml) throws Exception {
		return lerLista(xml, OrdemServico.class);
	}

	/**
	 * Needs no XML. A null list gives an empty array; otherwise toArray copies the entries in list
	 * order into an array sized to the list, so a list of three orders gives an array of length
	 * three. The method never returns null.
	 */
	public OrdemServico[] criaArrayOrdemServico(List<OrdemServico> ordensServicos, MotivosRepresentante motivosRepresentante) throws Exception {
		return ordensServicos == null ? new OrdemServico[0] : ordensServicos.toArray(new OrdemServico[ordensServicos.size()]);
	}

	public Remessa[] createArrayListaRemessaEstoque(String xml) throws Exception {
		return lerLista(xml, Remessa.class);
	}

	/**
	 * Reads one Remessa with lerObjeto for the main remittance data, while the detail readers
	 * below return GrupoImobilizado arrays.
	 */
	public Remessa createArrayConsultarDadosPrincipaisRemessa(String xml) throws Exception {
		return lerObjeto(xml, Remessa.class);
	}

	public GrupoImobilizado[] createArrayConsultarDetalheImobilizadoRemessa(String xml) throws Exception {
		return lerLista(xml, GrupoImobilizado.class);
	}

	public GrupoImobilizado[] createArrayConsultarDetalheMaterialRemessa(String xml) throws Exception {
		return lerLista(xml, GrupoImobilizado.class);
	}

	public Produto[] createArrayConsultarImobilizadoRepresentante(String xml) throws Exception {
		return lerLista(xml, Produto.class);
	}

	public Produto[] createArrayConsultarEstoqueMateriais(String xml) throws Exception {
		return lerLista(xml, Produto.class);
	}

	/**
	 * Reads a single GrupoContato with lerObjeto rather than an array.
	 */
	public GrupoContato createGrupoContato(String xml) throws Exception {
		return lerObjeto(xml, GrupoContato.class);
	}
}
